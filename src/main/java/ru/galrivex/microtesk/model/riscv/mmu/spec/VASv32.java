/*
 * Splits a 32-bit virtual address into two 10-bit VPN fields and a 12-bit offset (10 + 10 + 12 =
 * 32). Each field is named with the struct's name prefix and registered in high-to-low order.
 */
package ru.galrivex.microtesk.model.riscv.mmu.spec;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.microtesk.mmu.model.spec.MmuStruct;

public final class VASv32 extends MmuStruct {

    public final NodeVariable vpn1;
    public final NodeVariable vpn0;
    public final NodeVariable offset;
    public VASv32(final String name) {
        super(name);

        vpn1 = new NodeVariable(name + ".vpn1", DataType.bitVector(10));
        vpn0 = new NodeVariable(name + ".vpn0", DataType.bitVector(10));
        offset = new NodeVariable(name + ".offset", DataType.bitVector(12));

        addField(vpn1);
        addField(vpn0);
        addField(offset);
    }
}
