/*
 * Holds a string and an int and forwards both to compileInitDocument.illinoisPixeImmu when run.
 */
package app.sellaVel.softwarePale;

class StringIntTask implements Runnable {
    final String text;
    final int value;

    StringIntTask(String text,int value) {
        this.text = text;
        this.value = value;
    }

    @Override
    public void run() {
        compileInitDocument.illinoisPixeImmu(this.text, this.value);
    }
}
