/*
 * Splits a 39-bit virtual address into three 9-bit VPN fields and a 12-bit offset (9 × 3 + 12 =
 * 39). Each field is a prefixed NodeVariable, registered from vpn2 down to offset.
 */
package ru.galrivex.microtesk.model.riscv.mmu.spec;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.microtesk.mmu.model.spec.MmuStruct;

public final class VASv39 extends MmuStruct {

    public final NodeVariable vpn2;
    public final NodeVariable vpn1;
    public final NodeVariable vpn0;
    public final NodeVariable offset;
    public VASv39(final String name) {
        super(name);

        vpn2 = new NodeVariable(name + ".vpn2", DataType.bitVector(9));
        vpn1 = new NodeVariable(name + ".vpn1", DataType.bitVector(9));
        vpn0 = new NodeVariable(name + ".vpn0", DataType.bitVector(9));
        offset = new NodeVariable(name + ".offset", DataType.bitVector(12));

        // Registration order follows the field layout from vpn2 down to offset.
        addField(vpn2);
        addField(vpn1);
        addField(vpn0);
        addField(offset);
    }
}
