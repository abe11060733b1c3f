/*
 * Relays callbacks to the owning d: results go to d.deliverResult, events send message 3 via
 * owner.o, exceptions are logged then owner.b() runs.
 */
package com.igexin.b.a.b.a.a;

import com.igexin.b.a.c.a;

// Forwards callbacks to the owning d
class g implements com.igexin.b.a.b.a.a.a.c {
	final d owner;

	g(d owner) {
		this.owner = owner;
	}

	@Override
	public void a(k result) {
		d.deliverResult(this.owner, result);
	}

	@Override
	public void a(com.igexin.b.a.b.e event) {
		this.owner.o.sendEmptyMessage(3);
	}

	@Override
	public void a(Exception exception) {
		a.b(d.TAG + "|w ex = " + exception.toString());
		this.owner.b();
	}
}
