/*
 * Models a 16-bit no-operation that takes no operands. Its Info descriptors build it bare or
 * wrapped in instruction16 from an argument map that create does not read. Execution runs addi
 * with the register built from index 0 as both destination and source and an immediate of 0. init
 * has no checks, and none of the other methods call it.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_nop extends IsaPrimitive
{
    /**
     * Describes the bare operation. No arguments are registered, so create ignores the map it is
     * given.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "c_nop", c_nop.class, null);

            // Registers the instruction16-wrapping builder under the #root key.
            addShortcut(new Info_instruction16(), "#root");
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {

            return new c_nop();
        }
    }

    private static final class Info_instruction16 extends IsaPrimitiveInfoAnd
    {
        Info_instruction16()
        {
            super(IsaPrimitiveKind.OP, "c_nop", instruction16.class, null);

        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {

            return new instruction16(new c_nop());
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();



    public c_nop()
    {


    }

    @Override
    public String syntax(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;

        // The text is the fixed mnemonic with no operands.
        return String.format(
            "c.nop"
            );
    }

    @Override
    public String image(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;

        // The image is sixteen characters: 0000, the 5-bit image of the X built from index 0, then
        // five zeros and the opcode 01.
        return String.format(
            "0000%5s0000001",
            (new X(new Immediate(Data.valueOf(Type.CARD(5),0)))).image(vars__)
            );
    }

    /**
     * Delegates to addi with destination and source both built from index 0 and a 12-bit immediate
     * of 0. The sum of that register and 0 is written back to the same register.
     */
    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        final PE pe__ = (PE) procElem;
        final TempVars vars__ = (TempVars) tempVars;

        (new addi(
            new X(new Immediate(Data.valueOf(Type.CARD(5),0))),
            new X(new Immediate(Data.valueOf(Type.CARD(5),0))),
            new Immediate(Data.valueOf(Type.CARD(12),0))
            )).execute(pe__, vars__);
    }

    @Override
    public void init(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;


    }

    @Override
    public void decode(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;



    }
}
