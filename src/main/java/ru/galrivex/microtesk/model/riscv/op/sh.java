/*
 * Models the RISC-V sh store. The sum of rs1 and the sign-extended 12-bit offset is placed in the
 * shared tmp_address temporary. store_rvi then writes rs2 to that address with a halfword size of
 * 2. Info yields the bare op, while Info_instruction, registered as the #root shortcut, yields it
 * wrapped in an instruction. Both read rs2, rs1 and imm by name. syntax shows the offset signed,
 * and image spreads imm across two S-type fields on either side of the registers.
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

public final class sh extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "sh", sh.class, null);
            addArgument("rs2", X.INFO);
            addArgument("rs1", X.INFO);
            // imm is stored as 12 unsigned bits, and action sign-extends it. So 0x000..0xFFF
            // stands for -2048..2047.
            addArgument("imm", Type.CARD(12));

            // Registering Info_instruction here lets callers request the instruction-wrapped op
            // directly.
            addShortcut(new Info_instruction(), "#root");
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
            final X rs2 = (X)getArgument("rs2", args);
            final X rs1 = (X)getArgument("rs1", args);
            final Immediate imm = (Immediate)getArgument("imm", args);
            return new sh(rs2, rs1, imm);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "sh", instruction.class, null);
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
            return new instruction(new sh(rs2, rs1, imm));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final X rs2;
    public final X rs1;
    public final Immediate imm;
    /**
     * rs2 comes first to match Info's argument order. The names registered here are the ones
     * create looks up.
     */
    public sh(final X rs2, final X rs1, final Immediate imm)
    {
        this.rs2 = rs2;
        this.rs1 = rs1;
        this.imm = imm;
        addArgument("rs2", rs2);
        addArgument("rs1", rs1);
        addArgument("imm", imm);
    }

    @Override
    public String syntax(final TemporaryVariables _temporaries)
    {
        final PE pe = null;
        final TempVars temporaries = (TempVars)_temporaries;
        // The data register is printed before the offset and base. For example, imm 0xFFE shows as
        // -2 through print_imm12.
        return String.format("sh %s, %s(%s)", rs2.text(temporaries), new print_imm12(imm).text(temporaries), rs1.text(temporaries));
    }

    @Override
    public String image(final TemporaryVariables _temporaries)
    {
        final PE pe = null;
        final TempVars temporaries = (TempVars)_temporaries;
        // The fields are imm[11:5], rs2, rs1, funct3 001, imm[4:0] and opcode 0100011. Only funct3
        // differs from sd's encoding, which uses 011.
        return String.format("%7s%s%s001%5s0100011", imm.access().bitField(11, 5).load().toString(), rs2.image(temporaries), rs1.image(temporaries), imm.access().bitField(4, 0).load().toString());
    }

    @Override
    public void action(final ProcessingElement _pe, final TemporaryVariables _temporaries)
    {
        final PE pe = (PE)_pe;
        final TempVars temporaries = (TempVars)_temporaries;
        // For example, rs1 0x1004 and imm 0x7FC (2044) give 0x1800. The address is written before
        // store_rvi runs, since it reads it via tmp_address.
        temporaries.tmp_address.access().store(((rs1.access(pe, temporaries).load()).add(Data.signExtend(TypeDefs.XWORD, imm.access().load()))));
        // 0x2 is the halfword size, against sd's 0x8. Otherwise the call is the same.
        new store_rvi(new Immediate(temporaries.tmp_address.access()), rs2, new Immediate(Data.valueOf(Type.CARD(4), 0x2))).execute(pe, temporaries);
    }

    /**
     * action computes everything it needs itself, so init and decode have no work to do.
     */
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
