/*
 * Models an unsigned 8-by-8-bit multiply of AL by a byte in segmented memory, storing the 16-bit
 * product in AX and setting OF and CF from AH. Info builds a bare MUL_M8, and Info_x86, registered
 * as the "#root" shortcut, wraps it in x86. action forms the address from the segment register
 * shifted left by four plus op1's value, reads one byte there and multiplies.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class MUL_M8 extends Operation
{
    private static final class Info extends InfoAndRule
    {
        Info()
        {
            super(
                MUL_M8.class,
                "MUL_M8",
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
            return new MUL_M8(seg_ovrd, op1);
        }
    }

    private static final class Info_x86 extends InfoAndRule
    {
        Info_x86()
        {
            super(
                x86.class,
                "MUL_M8",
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
            return new x86(new MUL_M8(seg_ovrd, op1));
        }
    }

    public static final IInfo INFO = new Info();

    public final RSEG16        seg_ovrd;
    public final AddressingMode op1;

    public MUL_M8(RSEG16 seg_ovrd, AddressingMode op1)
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
        return String.format("MUL %s:%s",
            seg_ovrd.syntax(peState),
            op1.syntax(peState)
        );
    }

    @Override
    public String image(PEState peState)
    {
        final PE pe = (PE) peState;
        // The layout matches MUL_M16 except the last fixed bit before mod, which is 0 here. mod
        // and rm are read from the PE state rather than from the arguments.
        return String.format("001%s11011110110%s100%s%s",
            seg_ovrd.image(peState),
            pe.mod.access().load().toString(),
            pe.rm.access().load().toString(),
            op1.image(peState)
        );
    }

    public void action(PEState peState)
    {
        final PE pe = (PE) peState;
        pe.base.access().store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));
                // Both factors are widened to WORD first, so the largest case, 0xFF times 0xFF,
                // gives 0xFE01 and fits AX without truncation.
                pe.AX.access()
            .store(
                Data.zeroExtend(
                    TypeDefs.WORD,
                    pe.AL.access().load()
                )
                    .multiply(
                        Data.zeroExtend(
                            TypeDefs.WORD,
                            pe.M.access(pe.base.access().load().add(op1.access(pe).load())).load()
                        )
                    )
            );
        // The memory form adds 3 to instr_size, one more than the register form MUL_R8.
        pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
        op1.execute(pe);
        // AH, the upper byte of AX in the x86 register file, is read after AX has been stored, so
        // the test sees the product. With AL 0x20 and a memory byte 0x10, AX becomes 0x0200 and OF
        // and CF are set to 1. Any product below 0x100 clears both.
        if (!pe.AH.access().load().equals(Data.valueOf(TypeDefs.BYTE, 0)))
        {
            pe.OF.access().store(Data.valueOf(TypeDefs.BIT, 1));
            pe.CF.access().store(Data.valueOf(TypeDefs.BIT, 1));
        }
        else
        {
            pe.OF.access().store(Data.valueOf(TypeDefs.BIT, 0));
            pe.CF.access().store(Data.valueOf(TypeDefs.BIT, 0));
        }
    }
}
