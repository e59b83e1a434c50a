/*
 * Models negation of a byte in segmented memory by delegating the arithmetic to neg_proc_byte and
 * storing its result back in place. action forms the address as the segment register shifted left
 * by four plus op1's value and wraps that one-byte location in an Immediate. It then runs
 * neg_proc_byte and writes bits 0 to 7 of tmpb_res to the same address. The Info and Info_x86 pair
 * builds a bare instance or, through the "#root" shortcut, one wrapped in x86.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class NEG_M8 extends Operation
{
    private static final class Info extends InfoAndRule
    {
        Info()
        {
            super(
                NEG_M8.class,
                "NEG_M8",
                new ArgumentDecls()
                .add("seg_ovrd", RSEG16.INFO)
                .add("op1", MOFFS.INFO),
                new Shortcuts()
                .addShortcut(new Info_x86(), "#root")
            );
        }

        @Override
        public Operation create(Map<String, Primitive> args)
        {
            final RSEG16        seg_ovrd = getArgument("seg_ovrd", args);
            final AddressingMode op1     = getArgument("op1",      args);
            return new NEG_M8(seg_ovrd, op1);
        }
    }

    private static final class Info_x86 extends InfoAndRule
    {
        Info_x86()
        {
            super(
                x86.class,
                "NEG_M8",
                new ArgumentDecls()
                .add("seg_ovrd", RSEG16.INFO)
                .add("op1", MOFFS.INFO)
            );
        }

        @Override
        public Operation create(Map<String, Primitive> args)
        {
            final RSEG16        seg_ovrd = getArgument("seg_ovrd", args);
            final AddressingMode op1     = getArgument("op1",      args);
            return new x86(new NEG_M8(seg_ovrd, op1));
        }
    }

    public static final IInfo INFO = new Info();

    public final RSEG16        seg_ovrd;
    public final AddressingMode op1;

    public NEG_M8(RSEG16 seg_ovrd, AddressingMode op1)
    {
        assert RSEG16.INFO.isSupported(seg_ovrd);
        assert MOFFS.INFO.isSupported(op1);

        this.seg_ovrd = seg_ovrd;
        this.op1 = op1;
    }

    @Override
    public String syntax(PEState peState)
    {
        final PE pe = (PE) peState;
        return String.format("NEG %s:%s",
            seg_ovrd.syntax(peState),
            op1.syntax(peState)
        );
    }

    @Override
    public String image(PEState peState)
    {
        final PE pe = (PE) peState;
        // The fixed bits match NEG_M16 except the last one before mod, which is 0 here for the
        // byte form. The 011 field after mod is what separates NEG from MUL_M8's 100.
        return String.format("001%s11011110110%s011%s%s",
            seg_ovrd.image(peState),
            pe.mod.access().load().toString(),
            pe.rm.access().load().toString(),
            op1.image(peState)
        );
    }

    public void action(PEState peState)
    {
        final PE pe = (PE) peState;
        // Segment 0x1000 gives base 0x10000, so an op1 value of 0x0010 addresses 0x10010.
        pe.base.access().store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));
        final Operation neg_proc_byte = 
            new neg_proc_byte(
                new Immediate(
                    pe.M.access(pe.base.access().load().add(op1.access(pe).load()))
                )
            );
        neg_proc_byte.execute(pe);
        // The store happens after neg_proc_byte has executed and reads tmpb_res. It targets the
        // same address as the read because base and op1 are read again the same way.
        pe.M.access(pe.base.access().load().add(op1.access(pe).load())).store(pe.tmpb_res.access().bitField(0, 7).load());
        op1.execute(pe);
        // Memory forms add 3 to instr_size, one more than a register operand would.
        pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
    }
}
