/*
 * Stand-in for the javamail wrapper (a library no registry serves): a mail to send, built with
 * newBuilder(): its subject (title), its text and content (each a text part of the body), its
 * attached files and its To addresses.
 */
package com.louisgeek.javamail;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.mail.Address;

public class EmailMessage {
    final String title;
    final String text;
    final String content;
    final List<File> files;
    final Address[] toAddresses;

    private EmailMessage(Builder builder) {
        title = builder.title;
        text = builder.text;
        content = builder.content;
        files = builder.files;
        toAddresses = builder.toAddresses;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String title;
        private String text;
        private String content;
        private final List<File> files = new ArrayList<>();
        private Address[] toAddresses;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder addFile(File file) {
            files.add(file);
            return this;
        }

        public Builder setTOAddresses(Address[] toAddresses) {
            this.toAddresses = toAddresses;
            return this;
        }

        public EmailMessage build() {
            return new EmailMessage(this);
        }
    }
}
