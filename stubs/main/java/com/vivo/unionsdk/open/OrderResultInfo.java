package com.vivo.unionsdk.open;

/** Stand-in for vivo's payment result (see VivoUnionSDK). */
public class OrderResultInfo {
    private final String cpOrderNumber, transNo;

    public OrderResultInfo(String cpOrderNumber, String transNo) {
        this.cpOrderNumber = cpOrderNumber;
        this.transNo = transNo;
    }

    public String getTransNo() {
        return transNo;
    }

    @Override
    public String toString() {
        return "OrderResultInfo{cpOrderNumber=" + cpOrderNumber + ", transNo=" + transNo + "}";
    }
}
