/*
 * Models a store-word operation: it holds a source register, a base register and a 12-bit offset,
 * and gives the assembly text, the 32-bit binary image and the execution semantics of one store.
 * Two descriptors build it from a named argument map, either bare or wrapped in an instruction.
 * Execution first computes the target address into the shared temporary tmp_address and then hands
 * it to store_rvi, so the address has to be stored before the store runs.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class sw extends IsaPrimitive
{
    /**
     * Declares the operand slots rs2, rs1 and imm in that order, with imm typed as a 12-bit
     * cardinal. Registering Info_instruction under "#root" lets the same operands build a
     * ready-wrapped instruction.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "sw", sw.class, null);
            addArgument("rs2", X.INFO);
            addArgument("rs1", X.INFO);
            addArgument("imm", Type.CARD(12));

            addShortcut(new Info_instruction(), "#root");
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
            // Each argument is looked up by the name declared above and cast. A map holding
            // another primitive kind under one of these names fails with ClassCastException.
            final X rs2 = (X)getArgument("rs2", args);
            final X rs1 = (X)getArgument("rs1", args);
            final Immediate imm = (Immediate)getArgument("imm", args);
            return new sw(rs2, rs1, imm);
        }
    }

    /**
     * Keeps the same argument list as Info, because it is reached as a shortcut of Info. The only
     * difference is that create returns an instruction that wraps the new sw.
     */
    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "sw", instruction.class, null);
            addArgument("rs2", X.INFO);
            addArgument("rs1", X.INFO);
            addArgument("imm", Type.CARD(12));
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
            final X rs2 = (X)getArgument("rs2", args);
            final X rs1 = (X)getArgument("rs1", args);
            final Immediate imm = (Immediate)getArgument("imm", args);
            return new instruction(new sw(rs2, rs1, imm));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final X rs2;
    public final X rs1;
    public final Immediate imm;
    public sw(final X rs2, final X rs1, final Immediate imm)
    {
        this.rs2 = rs2;
        this.rs1 = rs1;
        this.imm = imm;
        // Registers the operands under the same names the descriptors declare, so generic code can
        // find them by name.
        addArgument("rs2", rs2);
        addArgument("rs1", rs1);
        addArgument("imm", imm);
    }

    @Override
    public String syntax(final TemporaryVariables _temporaries)
    {
        final PE pe = null;
        final TempVars temporaries = (TempVars)_temporaries;
        // Prints the source register first and then the offset with the base in parentheses;
        // print_imm12 formats the offset.
        return String.format("sw %s, %s(%s)", rs2.text(temporaries), new print_imm12(imm).text(temporaries), rs1.text(temporaries));
    }

    @Override
    public String image(final TemporaryVariables _temporaries)
    {
        final PE pe = null;
        final TempVars temporaries = (TempVars)_temporaries;
        // The fields total 32 bits: imm[11:5] (7 bits), rs2 (5), rs1 (5), the fixed "010" (3),
        // imm[4:0] (5) and the fixed 7-bit "0100011". The offset is split around the register
        // fields.
        return String.format("%7s%s%s010%5s0100011", imm.access().bitField(11, 5).load().toString(), rs2.image(temporaries), rs1.image(temporaries), imm.access().bitField(4, 0).load().toString());
    }

    @Override
    public void action(final ProcessingElement _pe, final TemporaryVariables _temporaries)
    {
        final PE pe = (PE)_pe;
        final TempVars temporaries = (TempVars)_temporaries;
        // The address is rs1 plus the offset sign-extended to XWORD. For example, imm 0xFFC
        // extends to -4, so with rs1 = 0x1000 the address is 0xFFC.
        temporaries.tmp_address.access().store(((rs1.access(pe, temporaries).load()).add(Data.signExtend(TypeDefs.XWORD, imm.access().load()))));
        // store_rvi receives the address read back from tmp_address, the value register rs2 and a
        // 4-bit constant 4.
        new store_rvi(new Immediate(temporaries.tmp_address.access()), rs2, new Immediate(Data.valueOf(Type.CARD(4), 0x4))).execute(pe, temporaries);
    }

    @Override
    public void init(final TemporaryVariables _temporaries)
    {
        final PE pe = null;
        final TempVars temporaries = (TempVars)_temporaries;
    }

    @Override
    public void decode(final TemporaryVariables _temporaries)
    {
        final PE pe = null;
        final TempVars temporaries = (TempVars)_temporaries;
    }
}
