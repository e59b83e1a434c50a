/*
 * Models a compact branch taken when register rt, cast to LONG, is greater than zero. action marks
 * BRANCH_INSTRUCTION first. Register index zero in rt calls Execution.undefined(); any other index
 * compares the register's value with zero and, when it is greater, sets COMPACT_BRANCH and stores
 * the target in NEXTPC. Unlike bgtzalc it writes no return address. Info and its "#root" shortcut
 * Info_instruction build the bare and the instruction-wrapped forms from "rt" and "offset".
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class bgtzc extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "bgtzc", bgtzc.class, null);

            addArgument("rt", R.INFO);
            addArgument("offset", TypeDefs.SHORT);

            // The shortcut uses the same argument names, so either factory accepts one map.
            addShortcut(new Info_instruction(), new String[] {"#root"});
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R rt   = (R) getArgument("rt", args);
            final Immediate offset = (Immediate) getArgument("offset", args);

            return new bgtzc(rt, offset);
        }
    }
    
    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "bgtzc", instruction.class, null);

            addArgument("rt", R.INFO);
            addArgument("offset", TypeDefs.SHORT);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R rt   = (R) getArgument("rt", args);
            final Immediate offset = (Immediate) getArgument("offset", args);

            return new instruction(new bgtzc(rt, offset));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R rt;
    public final Immediate offset;

    public bgtzc(R rt, Immediate offset)
    {
        assert R.INFO.isSupported(rt);
        // This check is active only with assertions enabled.
        assert TypeDefs.SHORT.equals(offset.getType());

        this.rt = rt;
        this.offset = offset;
    }

    @Override
    public void init(TemporaryVariables tempVars)
    {
        final TempVars vars = (TempVars) tempVars;
    }

    @Override
    public String syntax(TemporaryVariables tempVars)
    {
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        return String.format("bgtzc %s, <label>%d", 
            rt.syntax(vars), 
            offset.access().load().bigIntegerValue());
    }

    @Override
    public String image(TemporaryVariables tempVars)
    {
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        // The register fills the second 5-bit field, and the first is "00000". bgtzl starts with
        // the same six bits but puts its register in the first field and zeros in the second.
        return String.format("01011100000%5s%16s",
            rt.image(vars),
            offset.access().load().toString());
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        // This is stored before the index check, so it is set on the undefined path too.
        pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
        // This compares the 5-bit register number, not the register's value; index zero selects
        // the undefined path.
        if (rt.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)))
        {
            Execution.undefined();
        }
        else
        {
            // The test is strictly greater than zero, so a register value of zero does not branch.
            if (Data.cast(TypeDefs.LONG, rt.access(pe, vars).load()).compareTo(Data.valueOf(TypeDefs.LONG, 0)) > 0)
            {
                pe.COMPACT_BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
                // The target is CIA + 4 plus the sign-extended offset times four. With CIA 0x2000
                // and offset 2, NEXTPC becomes 0x2000 + 4 + 8 = 0x200C. If the branch is not
                // taken, NEXTPC is not written.
                pe.NEXTPC.access().store(
                    pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)).add(
                        Data.signExtend(TypeDefs.DWORD, offset.access().load()).shiftLeft(Data.valueOf(TypeDefs.DWORD, 2)))
                );
            }
      }
    }
}
