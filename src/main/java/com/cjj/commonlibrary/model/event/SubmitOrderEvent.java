/*
 * Mutable holder of four strings: an address id, a name, a phone and the address text, each with
 * its own getter and setter.
 */
package com.cjj.commonlibrary.model.event;

/**
 * The address chosen in the address list, handed back to the order screens.
 */
public class SubmitOrderEvent {
    /**
     * All four fields stay null until their setter runs, so readers must allow for null.
     */
    private String addressId;
    private String name;
    private String phone;
    private String address;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
