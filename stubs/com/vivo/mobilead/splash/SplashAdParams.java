package com.vivo.mobilead.splash;

/**
 * Stand-in for the vivo ad SDK's splash request parameters.
 */
public class SplashAdParams {

    private final int fetchTimeout;
    private final String title;
    private final String desc;

    private SplashAdParams(Builder builder) {
        this.fetchTimeout = builder.fetchTimeout;
        this.title = builder.title;
        this.desc = builder.desc;
    }

    public static class Builder {
        private int fetchTimeout;
        private String title;
        private String desc;

        public void setFetchTimeout(int fetchTimeout) {
            this.fetchTimeout = fetchTimeout;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
