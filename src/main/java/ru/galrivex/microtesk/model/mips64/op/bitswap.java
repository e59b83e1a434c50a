/*
 * Rebuilds the low 32 bits of rt byte by byte into rd. Each of the four bytes of rt, from bits
 * 31–24 down to bits 7–0, is passed to reverse_bits_in_byte. That operation leaves its result in
 * vars.temp_reverse, which is copied into the same byte position of vars.temp. vars.temp is then
 * sign-extended to DWORD and stored in rd. Info and the "#root" shortcut Info_instruction build
 * the bare and the instruction-wrapped forms from "rd" and "rt".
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

public final class bitswap extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "bitswap", bitswap.class, null);

            addArgument("rd", R.INFO);
            addArgument("rt", R.INFO);
  
            // The shortcut declares the same "rd" and "rt" names, so one argument map serves both
            // factories.
            addShortcut(new Info_instruction(), new String[] {"#root"});
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R rd = (R) getArgument("rd", args);
            final R rt = (R) getArgument("rt", args);
            
            return new bitswap(rd, rt);
        }
    }
    
    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "bitswap", instruction.class, null);

            addArgument("rd", R.INFO);
            addArgument("rt", R.INFO);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R rd = (R) getArgument("rd", args);
            final R rt = (R) getArgument("rt", args);

            return new instruction(new bitswap(rd, rt));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R rd;
    public final R rt;

    public bitswap(R rd, R rt)
    {
        assert R.INFO.isSupported(rd);
        assert R.INFO.isSupported(rt);

        this.rd = rd;
        this.rt = rt;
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

        return String.format("bitswap %s, %s", 
            rd.syntax(vars),
            rt.syntax(vars));
    }

    @Override
    public String image(TemporaryVariables tempVars)
    {
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        // The image puts rt before rd even though the syntax text lists rd first; a change to one
        // order must not be copied to the other.
        return String.format("01111100000%5s%5s00000100000",
            rt.image(vars),
            rd.image(vars));
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        // Only bits 31 to 0 of rt are read, so any higher bits of the register do not affect the
        // result.
        new reverse_bits_in_byte( new Immediate(rt.access(pe, vars).bitField(31, 24))).execute(pe, vars);
        // temp_reverse is shared by all four calls, so each result must be copied out before the
        // next reverse_bits_in_byte call overwrites it.
        vars.temp.access().bitField(31, 24).store(vars.temp_reverse.access().load());

        new reverse_bits_in_byte( new Immediate(rt.access(pe, vars).bitField(23, 16))).execute(pe, vars);
        vars.temp.access().bitField(23, 16).store(vars.temp_reverse.access().load());

        new reverse_bits_in_byte( new Immediate(rt.access(pe, vars).bitField(15, 8))).execute(pe, vars);
        vars.temp.access().bitField(15, 8).store(vars.temp_reverse.access().load());

        new reverse_bits_in_byte( new Immediate(rt.access(pe, vars).bitField(7, 0))).execute(pe, vars);
        vars.temp.access().bitField(7, 0).store(vars.temp_reverse.access().load());

        // rd is written only after all four bytes of rt have been read, so the result is correct
        // even when rd and rt name the same register. signExtend widens temp to DWORD by copying
        // its top bit into the upper bits.
        rd.access(pe, vars).store(Data.signExtend(TypeDefs.DWORD, vars.temp.access().load()));
    }
}
