// Stand-in for the push SDK (it can't be had here): the callback of a connection.
package com.igexin.b.a.b.a.a.a;

import com.igexin.b.a.b.a.a.k;
import com.igexin.b.a.b.e;

public interface c {
    void a(k result);

    void a(e event);

    void a(Exception exception);
}
