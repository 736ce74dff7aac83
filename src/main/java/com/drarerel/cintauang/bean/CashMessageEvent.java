package com.drarerel.cintauang.bean;

/**
 * Posted by the "Coba lagi" of a failed request; subscribed screens repeat their request.
 */
public class CashMessageEvent {
}
