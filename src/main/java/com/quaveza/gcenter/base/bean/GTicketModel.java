package com.quaveza.gcenter.base.bean;

/**
 * Open-game reply: the game URL, whose "ticket" query parameter is the game ticket.
 */
public class GTicketModel {
    public String url;

    @Override
    public String toString() {
        return "GTicketModel{url='" + url + "'}";
    }
}
