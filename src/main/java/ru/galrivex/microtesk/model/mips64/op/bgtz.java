/*
 * Models a branch taken when register rs, cast to LONG, is greater than zero. action always sets
 * BRANCH_INSTRUCTION. Only when the test holds does it set BRANCH and store the target in NEXTPC;
 * otherwise it writes neither. Info builds the bare operation, and Info_instruction, registered as
 * a "#root" shortcut, wraps the same operation in an instruction. syntax and image call init
 * first, which does nothing.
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

public final class bgtz extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "bgtz", bgtz.class, null);

            addArgument("rs", R.INFO);
            addArgument("offset", TypeDefs.SHORT);

            // Info_instruction takes the same "rs" and "offset" names, so one argument map serves
            // both factories.
            addShortcut(new Info_instruction(), new String[] {"#root"});
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R rs   = (R) getArgument("rs", args);
            final Immediate offset = (Immediate) getArgument("offset", args);

            return new bgtz(rs, offset);
        }
    }
    
    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "bgtz", instruction.class, null);

            addArgument("rs", R.INFO);
            addArgument("offset", TypeDefs.SHORT);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R rs   = (R) getArgument("rs", args);
            final Immediate offset = (Immediate) getArgument("offset", args);

            return new instruction(new bgtz(rs, offset));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R rs;
    public final Immediate offset;

    public bgtz(R rs, Immediate offset)
    {
        assert R.INFO.isSupported(rs);
        // This holds only with assertions enabled; otherwise any offset type is kept as is.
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

        return String.format("bgtz %s, <label>%d", 
            rs.syntax(vars), 
            offset.access().load().bigIntegerValue());
    }

    @Override
    public String image(TemporaryVariables tempVars)
    {
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        // With only one register operand, the second 5-bit field is the fixed "00000". bgtzalc
        // starts with the same six bits but puts its register in the second field instead.
        return String.format("000111%5s00000%16s", 
            rs.image(vars), 
            offset.access().load().toString()); 
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

        init(vars);
      
        // This flag is stored before the test, so it is set whether or not the branch is taken.
        pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
        // Casting to LONG gives both sides of compareTo the same type. The test is strictly
        // greater than zero, so a register holding zero does not branch.
        if (Data.cast(TypeDefs.LONG, rs.access(pe, vars).load()).compareTo(Data.valueOf(TypeDefs.LONG, 0)) > 0)
        {
            // This form sets BRANCH, while the compact forms in bgtzc and bgtzalc set
            // COMPACT_BRANCH instead.
            pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
            // The target is CIA + 4 plus the sign-extended offset times four. Offset -2 gives
            // CIA - 4 and offset 3 gives CIA + 16. When the branch is not taken, NEXTPC is left
            // untouched.
            pe.NEXTPC.access().store(
                pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)).add(
                    Data.signExtend(TypeDefs.DWORD, offset.access().load()).shiftLeft(Data.valueOf(TypeDefs.DWORD, 2))
                )
            );
        }
    }
}
