/*
 * Runnable gated on the owner's closed4 flag. If the flag is set, it logs at info level, records
 * the start for the owner's full path and runs the deferred work. If not, it logs an error
 * carrying the path and the owner's ready flag.
 */
package app.ads.banner;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class FlagAdTask implements Runnable {

    final BannerAdBase owner;

    FlagAdTask(BannerAdBase owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.closed4) {
            Logger.info(Strings.decodeSeedFirst((byte) -45, new byte[]{}, new byte[]{}), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -45));
            owner.recordStart(owner.getFullPath());
            owner.runDeferred();
        } else {
            Logger.error(Strings.decodeSeedFirst((byte) -45, new byte[]{}, new byte[]{}), owner.getFullPath() + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -45, new byte[]{}) + owner.ready);
        }
    }
}
