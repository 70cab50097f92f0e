package com.company.product.api.transporter;

/**
 * Names of the command line arguments. Each constant carries the name of the system property
 * (given as -Dname=value) that holds the argument's value.
 */
public final class CommandLineArgumentNames {

    private CommandLineArgumentNames() {
    }

    public enum ARGUMENT_NAME {
        THREAD_MAX_NUMBER("threadMaxNumber");

        private final String value;

        ARGUMENT_NAME(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
