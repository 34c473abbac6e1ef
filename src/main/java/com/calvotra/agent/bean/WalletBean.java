package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wallet of a month: balance, total withdrawn and one page of transactions.
 */
public class WalletBean {

    private boolean result;
    private String msg;
    /**
     * Null when the answer has no data key.
     */
    private DataDTOX data;

    public boolean isResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTOX getData() {
        return data;
    }

    /**
     * total_balance is parsed as a number by the wallet screen, so it must be numeric text.
     */
    public static class DataDTOX {

        /**
         * Kept as text, like total_balance.
         */
        @SerializedName("total_withdraw")
        private String totalWithdraw;
        @SerializedName("total_balance")
        private String totalBalance;
        /**
         * Null, not empty, when the data key is missing.
         */
        private List<DataDTO> data;

        public String getTotalWithdraw() {
            return totalWithdraw;
        }

        public String getTotalBalance() {
            return totalBalance;
        }

        public List<DataDTO> getData() {
            return data;
        }

        /**
         * One transaction. type 1 is money out, the others money in (2 and 4 rebates with a bank
         * name and company, 3 with a title, 5 and 6 described by desc).
         */
        public static class DataDTO {

            /**
             * Primitive int, so a missing type reads 0, which none of the listed types uses.
             */
            private int type;
            /**
             * Kept as text; type, not this value, tells whether money goes out or in.
             */
            private String money;
            private String desc;
            private String month;
            private String companyname;
            private String title;
            @SerializedName("bank_truename")
            private String bankTruename;
            /**
             * Bank values are stored as the server sends them; this class changes none of them.
             */
            @SerializedName("last_bank_id_card")
            private String lastBankIdCard;
            @SerializedName("bank_name")
            private String bankName;
            @SerializedName("hide_bank_card")
            private String hideBankCard;
            /**
             * Maps the key create_time.
             */
            @SerializedName("create_time")
            private String createTime;

            public int getType() {
                return type;
            }

            public String getMoney() {
                return money;
            }

            public String getDesc() {
                return desc;
            }

            public String getMonth() {
                return month;
            }

            public String getCompanyname() {
                return companyname;
            }

            public String getTitle() {
                return title;
            }

            public String getBankTruename() {
                return bankTruename;
            }

            public String getLastBankIdCard() {
                return lastBankIdCard;
            }

            public String getBankName() {
                return bankName;
            }

            public String getHideBankCard() {
                return hideBankCard;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
