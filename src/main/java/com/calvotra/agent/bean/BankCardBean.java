package com.calvotra.agent.bean;

/**
 * Reply of the default bank card request: the balance that can be withdrawn and the card, which
 * is null when the store has none.
 */
public class BankCardBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * The field names match the reply's JSON keys. Gson fills them by name, so renaming a
         * field breaks parsing.
         */
        private boolean isrealrenzheng;
        /**
         * The balance is kept as the text sent. Parse it before doing any arithmetic.
         */
        private String totalBalance;
        private BankinfoDTO bankinfo;

        public boolean isIsrealrenzheng() {
            return isrealrenzheng;
        }

        public String getTotalBalance() {
            return totalBalance;
        }

        public BankinfoDTO getBankinfo() {
            return bankinfo;
        }

        public static class BankinfoDTO {

            private String idcard;
            private String bank;
            private String name;
            private String cardNumber;

            public String getIdcard() {
                return idcard;
            }

            public String getBank() {
                return bank;
            }

            public String getName() {
                return name;
            }

            public String getCardNumber() {
                return cardNumber;
            }
        }
    }
}
