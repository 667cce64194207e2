package com.valdanix.westlink.tools.email;

import com.louisgeek.javamail.SmtpProtocol;
import com.louisgeek.javamail.interfaces.IEmailFactory;

/**
 * Mails go out through an SMTP server with the app's account. The server and the account are
 * settings, placeholders until set: runs and tests point them at a server.
 */
public class TencentEmailFactory implements IEmailFactory {

    /**
     * These static fields are read each time getProtocolSmtp builds a protocol, so values set
     * before sending take effect.
     */
    public static String host = "smtp.mail.example";
    /**
     * Port 465 with ssl true means SMTP over implicit TLS.
     */
    public static int port = 465;
    public static boolean ssl = true;
    public static String user = "log-sender@mail.example";
    public static String password = "";
    public static String from = "log-sender@mail.example";

    @Override
    public SmtpProtocol getProtocolSmtp() {
        return new SmtpProtocol(host, port, ssl, user, password, from);
    }
}
