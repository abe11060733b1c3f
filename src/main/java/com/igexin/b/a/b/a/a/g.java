package com.igexin.b.a.b.a.a;

import com.igexin.b.a.c.a;

// Forwards callbacks to the owning d
class g implements com.igexin.b.a.b.a.a.a.c {
	final d a_4;

	/**
	 * All three callbacks act on this owner.
	 */
	g(d owner) {
		this.a_4 = owner;
	}

	@Override
	public void a(k result) {
		d.access$2100(this.a_4, result);
	}

	@Override
	public void a(com.igexin.b.a.b.e event) {
		// Posts message 3 to the owner's handler o.
		this.a_4.o.sendEmptyMessage(3);
	}

	@Override
	public void a(Exception exception) {
		a.b(d.e_3 + "|w ex = " + exception.toString());
		// After logging, the owner's b() is called for every exception.
		this.a_4.b();
	}
}
