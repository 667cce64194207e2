/*
 * Stand-in for the javamail wrapper (a library no registry serves): sends an EmailMessage over SMTP
 * through JavaMail, as a MIME message from the given address with the message's text parts and
 * attached files. Whoever makes it gives the server (host, port, whether the connection is SSL) and
 * the account (user and password, or a null user for a server that asks none). A failed send throws
 * an IllegalStateException carrying JavaMail's exception.
 */
package com.louisgeek.javamail;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class SmtpProtocol {
    private final String host;
    private final int port;
    private final boolean ssl;
    private final String user;
    private final String password;
    private final String fromAddress;

    public SmtpProtocol(String host, int port, boolean ssl, String user, String password, String fromAddress) {
        this.host = host;
        this.port = port;
        this.ssl = ssl;
        this.user = user;
        this.password = password;
        this.fromAddress = fromAddress;
    }

    public void send(EmailMessage message) {
        Properties props = new Properties();
        props.put("mail.smtp.host", host);
        props.put("mail.smtp.port", String.valueOf(port));
        props.put("mail.smtp.ssl.enable", String.valueOf(ssl));
        props.put("mail.smtp.auth", String.valueOf(user != null));
        try {
            MimeMessage mime = new MimeMessage(Session.getInstance(props));
            mime.setFrom(new InternetAddress(fromAddress));
            mime.setRecipients(Message.RecipientType.TO, message.toAddresses);
            mime.setSubject(message.title, "UTF-8");
            Multipart body = new MimeMultipart();
            for (String part : new String[]{message.text, message.content}) {
                if (part != null) {
                    MimeBodyPart textPart = new MimeBodyPart();
                    textPart.setText(part, "UTF-8");
                    body.addBodyPart(textPart);
                }
            }
            for (File file : message.files) {
                MimeBodyPart filePart = new MimeBodyPart();
                filePart.attachFile(file);
                body.addBodyPart(filePart);
            }
            mime.setContent(body);
            Transport.send(mime, user, password);
        } catch (MessagingException | IOException e) {
            throw new IllegalStateException("sending the mail failed: " + e.getMessage(), e);
        }
    }
}
