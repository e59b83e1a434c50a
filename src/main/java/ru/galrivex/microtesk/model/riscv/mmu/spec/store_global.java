/*
 * Supplies one lazily built MmuOperation named "store_global" on the shared VA. It binds type to 1
 * and sets is_pa, pa, ppn, i_flag and i to 0, the same bindings as load_global apart from type.
 */
package ru.galrivex.microtesk.model.riscv.mmu.spec;

import ru.galrivex.fortress.expression.NodeValue;
import ru.galrivex.microtesk.mmu.model.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.model.spec.MmuOperation;

public final class store_global {

    private static MmuOperation operation = null;

    /**
     * Built on the first call and reused after that, so every caller gets the same operation
     * object.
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
            "store_global",
            va,
            new MmuBinding(va.type, NodeValue.newInteger(1)),
            new MmuBinding(va.is_pa, NodeValue.newInteger(0)),
            new MmuBinding(va.pa, NodeValue.newInteger(0)),
            new MmuBinding(va.ppn, NodeValue.newInteger(0)),
            new MmuBinding(va.i_flag, NodeValue.newInteger(0)),
            new MmuBinding(va.i, NodeValue.newInteger(0))
        );
    }
}
