/*
 * Supplies one lazily built MmuOperation named "load_global" on the shared VA. It binds type to 0
 * and clears is_pa, pa, ppn, i_flag and i to 0, so this access is neither tagged as physical nor
 * carries preset translation data.
 */
package ru.galrivex.microtesk.model.riscv.mmu.spec;

import ru.galrivex.fortress.expression.NodeValue;
import ru.galrivex.microtesk.mmu.model.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.model.spec.MmuOperation;

public final class load_global {

    private static MmuOperation operation = null;

    /**
     * The operation is built on the first call, and that same object is returned after that.
     */
    public static MmuOperation get() {
        if (null == operation) {
            operation = newOperation();
        }
        return operation;
    }

    private static MmuOperation newOperation() {
        final VA va = VA.get();
        return new MmuOperation(
            "load_global",
            va,
            new MmuBinding(va.type, NodeValue.newInteger(0)),
            new MmuBinding(va.is_pa, NodeValue.newInteger(0)),
            new MmuBinding(va.pa, NodeValue.newInteger(0)),
            new MmuBinding(va.ppn, NodeValue.newInteger(0)),
            new MmuBinding(va.i_flag, NodeValue.newInteger(0)),
            new MmuBinding(va.i, NodeValue.newInteger(0))
        );
    }
}
