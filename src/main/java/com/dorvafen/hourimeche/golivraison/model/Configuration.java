/*
 * Holds the settings as a mutable bean with a public no-argument constructor and one getter/setter
 * pair per field. An instance whose setters have not run reads as not working, with version 0 and
 * a null message.
 */
package com.dorvafen.hourimeche.golivraison.model;

/**
 * The app-wide settings document (configuration/configuration): whether the service is working,
 * the newest app version, and the message shown while it is not working.
 */
public class Configuration {
    private boolean working;
    private int version;
    private String message;

    public Configuration() {
    }

    public boolean isWorking() {
        return working;
    }

    public void setWorking(boolean working) {
        this.working = working;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
