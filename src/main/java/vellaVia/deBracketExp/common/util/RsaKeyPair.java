/*
 * Immutable holder for the two Base64 key strings that RsaCrypto.generateKeyPair returns; the
 * constructor takes the public key first.
 */
package vellaVia.deBracketExp.common.util;

public class RsaKeyPair {

    private String publicKey;

    private String privateKey;

    public RsaKeyPair(String publicKey, String privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }
}
