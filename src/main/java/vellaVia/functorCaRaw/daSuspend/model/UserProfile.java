/*
 * Serializable data holder for a user's address, phone, email, app key and user name. Each field
 * is a String with a plain getter and setter and no validation.
 */
package vellaVia.functorCaRaw.daSuspend.model;

import java.io.Serializable;

public class UserProfile implements Serializable{
    /**
     * Kept fixed so that serialized instances already stored stay readable after the class
     * changes. Changing it makes older data fail to deserialize.
     */
    private static final long serialVersionUID = -1573014580666550863L;
    private String address;//地址
    private String phone;//电话
    private String email;//邮箱
    private String appKey;//appKey
    private String userName;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddress(String address) {

        this.address = address;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
