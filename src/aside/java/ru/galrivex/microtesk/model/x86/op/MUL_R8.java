/*
 * Models an unsigned multiply of AL by an 8-bit register, storing the 16-bit product in AX and
 * setting OF and CF when the upper byte is nonzero. Unlike the memory forms, it takes no segment
 * argument and computes no address. action therefore reads op1 directly, and the image is a fixed
 * bit string followed only by the register's image.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.R8;

public final class MUL_R8 extends Operation
{
    /**
     * Info builds a bare MUL_R8 from the single "op1" argument; the Info_x86 shortcut registered
     * under "#root" builds the same operation wrapped in x86.
     */
    private static final class Info extends InfoAndRule
    {
        Info()
        {
            super(
                MUL_R8.class,
                "MUL_R8",
                new ArgumentDecls()
                .add("op1", R8.INFO),
                new Shortcuts()
                .addShortcut(new Info_x86(), "#root")
            );
        }

        @Override
        public Operation create(Map<String, Primitive> args)
        {
            final R8 op1 = getArgument("op1", args);
            return new MUL_R8(op1);
        }
    }

    private static final class Info_x86 extends InfoAndRule
    {
        Info_x86()
        {
            super(
                x86.class,
                "MUL_R8",
                new ArgumentDecls()
                .add("op1", R8.INFO)
            );
        }

        @Override
        public Operation create(Map<String, Primitive> args)
        {
            final R8 op1 = getArgument("op1", args);
            return new x86(new MUL_R8(op1));
        }
    }

    public static final IInfo INFO = new Info();

    public final R8 op1;

    public MUL_R8(R8 op1)
    {
        assert R8.INFO.isSupported(op1);

        this.op1 = op1;
    }

    @Override
    public String syntax(PEState peState)
    {
        final PE pe = (PE) peState;
        return String.format("MUL %s", op1.syntax(peState));
    }

    @Override
    public String image(PEState peState)
    {
        final PE pe = (PE) peState;
        // Opcode byte, then mod 11 for a register operand, a fixed 100 field, then the register's
        // image.
        return String.format("1111011011100%s", op1.image(peState));
    }

    public void action(PEState peState)
    {
        final PE pe = (PE) peState;
        // Zero-extending AL and the register to WORD keeps the full product; for example, 0xFF
        // times 0x02 stores 0x01FE in AX.
        pe.AX.access()
            .store(
                Data.zeroExtend(
                    TypeDefs.WORD,
                    pe.AL.access().load()
                )
                    .multiply(
                        Data.zeroExtend(
                            TypeDefs.WORD,
                            op1.access(pe).load()
                        )
                    )
            );
        // A register operand adds 2 to instr_size, one less than the memory forms.
        pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
        // With AX at 0x01FE the upper byte AH is 0x01, so OF and CF are both set to 1. A product
        // of 0x00FE clears them.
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
