/*
 * Models XOR of an 8-bit register with an 8-bit immediate and writes the result into the register.
 * Info builds the bare operation, and through the "#root" shortcut Info_instruction builds it
 * wrapped in an instruction. action wraps both operand values as Immediates and executes
 * xor_proc_byte. It then copies bits 7..0 of the shared tmpb_res temporary into op1, so it relies
 * on the value that temporary holds after the helper returns, and records an image size of 3.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.IMM8;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class xor_r8i8 extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(
                IsaPrimitiveKind.OP,
                "xor_r8i8",
                xor_r8i8.class,
                null
                );

            addArgument("op1", R8.INFO);
            addArgument("op2", IMM8.INFO);

            // Lets the same op1 and op2 arguments build the operation already wrapped in an
            // instruction.
            addShortcut(new Info_instruction(), "#root");
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            // The casts require op1 to be an R8 and op2 an IMM8; anything else in the map fails
            // with ClassCastException.
            final R8 op1 = (R8) getArgument("op1", args);
            final IMM8 op2 = (IMM8) getArgument("op2", args);

            return new xor_r8i8(op1, op2);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(
                IsaPrimitiveKind.OP,
                "xor_r8i8",
                instruction.class,
                null
                );

            addArgument("op1", R8.INFO);
            addArgument("op2", IMM8.INFO);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R8 op1 = (R8) getArgument("op1", args);
            final IMM8 op2 = (IMM8) getArgument("op2", args);

            // Same as Info.create except for the instruction wrapper.
            return new instruction(new xor_r8i8(op1, op2));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R8 op1;
    public final IMM8 op2;

    /**
     * Fields give action direct access to the operands, and addArgument also registers them by
     * name.
     */
    public xor_r8i8(R8 op1, IMM8 op2)
    {
        this.modifier = Primitive.Modifier.NORMAL;

        this.op1 = op1;
        this.op2 = op2;

        addArgument("op1", op1);
        addArgument("op2", op2);
    }

    /**
     * Empty, so the calls to it in syntax, image and action change nothing.
     */
    @Override
    public void init(TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;
        
    }

    public String syntax(TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        // The text lists the immediate before the register, the reverse of the image order below.
        return String.format(
            "xor %s, %s",
            op2.text(vars), op1.text(vars)
            );
    }

    @Override
    public String image(TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        // Fixed bit literal followed by the register image and then the immediate image.
        return String.format(
            "1000000011110%s%s",
            op1.image(vars), op2.image(vars)
            );
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        // The register value is added to a zero of Type.CARD(8), while the immediate on the next
        // line uses a TypeDefs.BYTE zero; both results are wrapped as new Immediates for the
        // helper.
        Immediate op1temp = new Immediate(op1.access(pe, vars).load().add(Data.valueOf( (Type.CARD(8)), (0) )));
        Immediate op2temp = new Immediate(op2.access(pe, vars).load().add(Data.valueOf( (TypeDefs.BYTE), (0) )));
        
        // Executed on the spot, before tmpb_res is read on the next line.
        new xor_proc_byte(op1temp, op2temp).execute(pe, vars);
        // Only bits 7..0 are written back; if tmpb_res held 0x1A5, op1 would receive 0xA5.
        op1.access(pe, vars).store(((vars).tmpb_res.access()).bitField( (7), (0)).load());
        (vars).instruction_image_size.access().store( Data.valueOf( TypeDefs.SIZE, 3 ) );

    }

	public void decode(TemporaryVariables tempVars)
	{
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars; 
 
	}
}
