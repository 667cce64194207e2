package com.valdanix.westlink.activity;

/**
 * 协议页面 for a web address: the "url" extra is loaded as it is.
 */
public class AgreementActivity extends LocalAgreementActivity {

    @Override
    protected String pageUrl(String url) {
        // The extra is loaded unchanged, so it must be a full address with its scheme.
        return url;
    }
}
