/*
 * Gson-mapped reply listing the store's bank cards: result and msg report success, and data is a
 * plain JSON array of cards rather than a nested object. Each card keeps the holder name, ID
 * number, bank and full card number next to the display tails.
 */
package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The store's bank cards.
 */
public class PaymentMethodBean {

    private boolean result;
    private String msg;
    private List<DataDTO> data;

    public boolean isResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One card. idcard_xcx and card_xcx are the tails shown in the list; is_default is 1 for the
     * default card.
     */
    public static class DataDTO {

        private int id;
        private String name;
        private String idcard;
        private String bank;
        @SerializedName("card_number")
        private String cardNumber;
        @SerializedName("idcard_xcx")
        private String idcardXcx;
        @SerializedName("card_xcx")
        private String cardXcx;
        /**
         * Primitive, so a card without the key reads as 0, not the default.
         */
        @SerializedName("is_default")
        private int isDefault;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getBank() {
            return bank;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getIdcardXcx() {
            return idcardXcx;
        }

        public String getCardXcx() {
            return cardXcx;
        }

        public int getIsDefault() {
            return isDefault;
        }
    }
}
