/*
 * Stand-in for the javamail wrapper (a library no registry serves): gives the protocol a mail is
 * sent with; the app's factory makes it with its own server settings.
 */
package com.louisgeek.javamail.interfaces;

import com.louisgeek.javamail.SmtpProtocol;

public interface IEmailFactory {
    SmtpProtocol getProtocolSmtp();
}
