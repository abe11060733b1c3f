// Stand-in for the push SDK (it can't be had here): an event of a connection.
package com.igexin.b.a.b;

public class e {
}
