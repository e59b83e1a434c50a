/*
 * Describes the virtual address record used by MMU operations: a 53-bit value, which is the
 * address itself, plus tag fields for access type, a physical-address flag, a stored PA, a PPN and
 * an index with its flag. A lazily built singleton named "VA" is shared by callers such as
 * load_global, store_global and memory.
 */
package ru.galrivex.microtesk.model.riscv.mmu.spec;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.microtesk.mmu.model.spec.MmuAddressInstance;

public final class VA extends MmuAddressInstance {

    private static VA INSTANCE = null;

    public static VA get() {
        if (null == INSTANCE) {
            INSTANCE = new VA();
        }
        return INSTANCE;
    }

    /**
     * A 53-bit vector; setVariable in the constructor makes it the instance's address variable.
     */
    public final NodeVariable value;

    public final NodeVariable type;
    public final NodeVariable is_pa;
    public final NodeVariable i_flag;
    public final NodeVariable i;
    public final NodeVariable ppn;

    /**
     * A 56-bit physical address, used instead of a translation when is_pa is 1.
     */
    public final NodeVariable pa;    

    private VA() {
        this("VA");
    }

    /**
     * Public so that other named VA instances can be made besides the shared "VA" singleton.
     */
    public VA(final String name) {
        super(name);
        value = new NodeVariable(name + ".value", DataType.bitVector(53));

        type = new NodeVariable(name + ".type", DataType.bitVector(1));
        is_pa = new NodeVariable(name + ".is_pa", DataType.bitVector(1));
        i_flag = new NodeVariable(name + ".i_flag", DataType.bitVector(1));
        i = new NodeVariable(name + ".i", DataType.bitVector(2));
        ppn = new NodeVariable(name + ".ppn", DataType.bitVector(44));
        pa = new NodeVariable(name + ".pa", DataType.bitVector(56));

        // value is registered first, followed by the tag fields in declaration order.
        addField(value);

        addField(type);
        addField(is_pa);
        addField(i_flag);
        addField(i);
        addField(ppn);
        addField(pa);

        setVariable(value);
    }
}
