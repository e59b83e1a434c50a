/*
 * Models a branch taken when register rs, cast to LONG, is greater than zero, with a not-taken
 * outcome that is flagged. action always marks BRANCH_INSTRUCTION. A taken branch sets BRANCH and
 * writes the target to NEXTPC; otherwise SKIPOP is set instead. Info builds the bare operation,
 * and Info_instruction, registered as a "#root" shortcut, builds the same operation wrapped in an
 * instruction from the same "rs" and "offset" arguments.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class bgtzl extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "bgtzl", bgtzl.class, null);

            addArgument("rs", R.INFO);
            addArgument("offset", TypeDefs.SHORT);

            // Both factories share the argument names "rs" and "offset".
            addShortcut(new Info_instruction(), new String[] {"#root"});
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R rs   = (R) getArgument("rs", args);
            final Immediate offset = (Immediate) getArgument("offset", args);

            return new bgtzl(rs, offset);
        }
    }
    
    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "bgtzl", instruction.class, null);

            addArgument("rs", R.INFO);
            addArgument("offset", TypeDefs.SHORT);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R rs   = (R) getArgument("rs", args);
            final Immediate offset = (Immediate) getArgument("offset", args);

            return new instruction(new bgtzl(rs, offset));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R rs;
    public final Immediate offset;

    public bgtzl(R rs, Immediate offset)
    {
        assert R.INFO.isSupported(rs);
        // This check runs only when assertions are enabled.
        assert TypeDefs.SHORT.equals(offset.getType());

        this.rs = rs;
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

        return String.format("bgtzl %s, <label>%d", 
            rs.syntax(vars), 
            offset.access().load().bigIntegerValue());
    }

    @Override
    public String image(TemporaryVariables tempVars)
    {
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        // rs fills the first 5-bit field and the second is the fixed "00000"; bgtzc uses the same
        // leading bits with the two fields swapped.
        return String.format("010111%5s00000%16s", 
            rs.image(vars),
            offset.access().load().toString());
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

        init(vars);
      
        // This is set before the test, so both outcomes carry it.
        pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
        // The test is strictly greater than zero, so zero takes the SKIPOP path.
        if (Data.cast(TypeDefs.LONG, rs.access(pe, vars).load()).compareTo(Data.valueOf(TypeDefs.LONG, 0)) > 0)
        {
            // BRANCH is stored only on the taken path; the else path leaves it unwritten.
            pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
            // The target is CIA + 4 plus the sign-extended offset times four. Offset 1 gives
            // CIA + 8.
            pe.NEXTPC.access().store(
                pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)).add(
                    Data.signExtend(TypeDefs.DWORD, offset.access().load()).shiftLeft(Data.valueOf(TypeDefs.DWORD, 2))
                )
            );
        }
        else
        {
            // This is the only one of these branch operations that writes SKIPOP, and it does so
            // only when the branch is not taken. NEXTPC is left untouched on this path.
            pe.SKIPOP.access().store(Data.valueOf(TypeDefs.BIT, 1));
        }
    }
}
