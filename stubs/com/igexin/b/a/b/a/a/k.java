// Stand-in for the push SDK (it can't be had here): a connection's result, carrying the client id.
package com.igexin.b.a.b.a.a;

public class k {
    final String a;

    k(String clientId) {
        this.a = clientId;
    }
}
