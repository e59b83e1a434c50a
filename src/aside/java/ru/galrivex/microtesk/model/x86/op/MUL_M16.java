/*
 * Models an unsigned 16-by-16-bit multiply of AX by a word in segmented memory. The 32-bit product
 * is split across DX and AX, and OF and CF are set from it. Info registers the argument schema and
 * builds a bare instance, while Info_x86, attached as a shortcut under "#root", builds the same
 * operation wrapped in x86. Once an instance is built, syntax and image render it as text and
 * bits, and action computes the address, multiplies, writes the halves back and updates the flags.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class MUL_M16 extends Operation
{
    private static final class Info extends InfoAndRule
    {
        Info()
        {
            // The argument names declared here are the keys that create looks up with getArgument,
            // so renaming one means changing both places.
            super(
                MUL_M16.class,
                "MUL_M16",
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
            return new MUL_M16(seg_ovrd, op1);
        }
    }

    private static final class Info_x86 extends InfoAndRule
    {
        Info_x86()
        {
            super(
                x86.class,
                "MUL_M16",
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
            return new x86(new MUL_M16(seg_ovrd, op1));
        }
    }

    public static final IInfo INFO = new Info();

    public final RSEG16        seg_ovrd;
    public final AddressingMode op1;

    public MUL_M16(RSEG16 seg_ovrd, AddressingMode op1)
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
        // The mod and rm fields come from the PE state rather than from the arguments, so they
        // must already hold the intended values when image is called. The fixed bits differ from
        // MUL_M8's only in the last bit before mod.
        return String.format("001%s11011110111%s100%s%s",
            seg_ovrd.image(peState),
            pe.mod.access().load().toString(),
            pe.rm.access().load().toString(),
            op1.image(peState)
        );
    }

    public void action(PEState peState)
    {
        final PE pe = (PE) peState;
        // The segment value is widened to ADDR and shifted left by four, so segment 0x1234 gives
        // base 0x12340. The operand address used below is this base plus op1's value.
        pe.base.access().store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));
                // Both factors are zero-extended to DWORD before multiplying, so even 0xFFFF times
                // 0xFFFF gives 0xFFFE0001 without losing bits.
                pe.tmpdw_op1.access()
            .store(
                Data.zeroExtend(
                    TypeDefs.DWORD,
                    pe.AX.access().load()
                )
                    .multiply(
                        Data.zeroExtend(
                            TypeDefs.DWORD,
                            Location.concat(
                                pe.M.access(pe.base.access().load().add(op1.access(pe).load())), pe.M.access(pe.base.access().load().add(op1.access(pe).load()).add(Data.valueOf(TypeDefs.ADDR, 1)))
                            ).load()
                        )
                    )
            );
        pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
        op1.execute(pe);
        // The low half goes to AX and the high half to DX. For AX 0x1000 times a memory word
        // 0x0010, the product 0x00010000 leaves AX at 0 and DX at 1.
        pe.AX.access().store(pe.tmpdw_op1.access().bitField(0, 15).load());
        pe.DX.access().store(pe.tmpdw_op1.access().bitField(16, 31).load());
        // OF and CF are both set to 1 exactly when the high half in DX is nonzero, and both
        // cleared otherwise.
        if (!pe.DX.access().load().equals(Data.valueOf(TypeDefs.WORD, 0)))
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
