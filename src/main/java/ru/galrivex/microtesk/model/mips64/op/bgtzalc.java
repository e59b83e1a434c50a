/*
 * Models a branch that also writes a return address. action marks BRANCH_INSTRUCTION and stores
 * CIA + 4 in GPR 31 before any test. It then checks the register index of rt: index zero calls
 * Execution.undefined(). Any other index branches when the register's value, cast to LONG, is
 * greater than zero, in which case COMPACT_BRANCH and NEXTPC are set. Info and the "#root"
 * shortcut Info_instruction build the bare and the instruction-wrapped forms from the same "rt"
 * and "offset" arguments.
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

public final class bgtzalc extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "bgtzalc", bgtzalc.class, null);

            addArgument("rt", R.INFO);
            addArgument("offset", TypeDefs.SHORT);

            // Both factories read "rt" and "offset", so one argument map can build either form.
            addShortcut(new Info_instruction(), new String[] {"#root"});
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R rt   = (R) getArgument("rt", args);
            final Immediate offset = (Immediate) getArgument("offset", args);

            return new bgtzalc(rt, offset);
        }
    }
    
    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "bgtzalc", instruction.class, null);

            addArgument("rt", R.INFO);
            addArgument("offset", TypeDefs.SHORT);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R rt   = (R) getArgument("rt", args);
            final Immediate offset = (Immediate) getArgument("offset", args);

            return new instruction(new bgtzalc(rt, offset));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R rt;
    public final Immediate offset;

    public bgtzalc(R rt, Immediate offset)
    {
        assert R.INFO.isSupported(rt);
        // This is checked only when assertions are enabled.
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

        return String.format("bgtzalc %s, <label>%d",
            rt.syntax(vars),
            offset.access().load().bigIntegerValue());
    }

    @Override
    public String image(TemporaryVariables tempVars)
    {
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        // The first field after the six fixed bits is the constant "00000", and rt takes the
        // second field. This is the reverse of bgtz, which shares the leading six bits.
        return String.format("00011100000%5s%16s",
            rt.image(vars),
            offset.access().load().toString());
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        // This flag is set on every path, including the undefined one and the not-taken one.
        pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
        // The link is written before the index check and before the compare, so GPR 31 changes
        // even when the branch is not taken. With CIA 0x1000, GPR 31 becomes 0x1004.
        pe.GPR.access(31).store(
            pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)));

        // This tests the register index field rt.i against a 5-bit zero, not the register's
        // contents. Register number zero goes to the undefined path.
        if (rt.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)))
        {
            // On this path neither COMPACT_BRANCH nor NEXTPC is written here, but the link store
            // above has already happened.
            Execution.undefined();
        }
        else
        {
            // The test is strictly greater than zero after the LONG cast, so a value of zero falls
            // through without branching.
            if (Data.cast(TypeDefs.LONG, rt.access(pe, vars).load()).compareTo(Data.valueOf(TypeDefs.LONG, 0)) > 0)
            {
                pe.COMPACT_BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
                // The target is CIA + 4 plus the sign-extended offset shifted left by two. Offset
                // -1 gives CIA + 4 - 4 = CIA.
                pe.NEXTPC.access().store(
                    pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)).add(
                        Data.signExtend(TypeDefs.DWORD, offset.access().load()).shiftLeft(Data.valueOf(TypeDefs.DWORD, 2)))
                );
            }
      }
    }
}
