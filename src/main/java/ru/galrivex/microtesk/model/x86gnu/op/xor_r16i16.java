/*
 * Models XOR of a 16-bit register with a 16-bit immediate and writes the result into the register.
 * Info builds the bare operation, and through the "#root" shortcut Info_instruction builds it
 * wrapped in an instruction. action copies both operand values into Immediates and runs
 * xor_proc_word on them, which leaves the result in tmpw_res and sets the flags. It then stores
 * bits 15..0 of tmpw_res into op1, so the helper must run before that read, and records an image
 * size of 4.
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
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.IMM16;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class xor_r16i16 extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(
                IsaPrimitiveKind.OP,
                "xor_r16i16",
                xor_r16i16.class,
                null
                );

            addArgument("op1", R16.INFO);
            addArgument("op2", IMM16.INFO);

            // Lets the same op1 and op2 arguments build the operation already wrapped in an
            // instruction.
            addShortcut(new Info_instruction(), "#root");
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            // The casts require op1 to be an R16 and op2 an IMM16 in the map; anything else fails
            // with ClassCastException.
            final R16 op1 = (R16) getArgument("op1", args);
            final IMM16 op2 = (IMM16) getArgument("op2", args);

            return new xor_r16i16(op1, op2);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(
                IsaPrimitiveKind.OP,
                "xor_r16i16",
                instruction.class,
                null
                );

            addArgument("op1", R16.INFO);
            addArgument("op2", IMM16.INFO);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R16 op1 = (R16) getArgument("op1", args);
            final IMM16 op2 = (IMM16) getArgument("op2", args);

            // Same as Info.create except for the instruction wrapper.
            return new instruction(new xor_r16i16(op1, op2));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R16 op1;
    public final IMM16 op2;

    /**
     * Fields give action direct access to the operands, and addArgument also registers them by
     * name.
     */
    public xor_r16i16(R16 op1, IMM16 op2)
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

        // The text lists op2 before op1, while the image below lists op1 before op2; both read the
        // same fields.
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

        // Fixed bit literal followed by the images of the register and then the immediate.
        return String.format(
            "1000000111110%s%s",
            op1.image(vars), op2.image(vars)
            );
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        // Each value goes through an add with a WORD zero and is wrapped in a new Immediate,
        // because xor_proc_word accepts Immediate operands rather than R16 or IMM16.
        Immediate op1temp = new Immediate(op1.access(pe, vars).load().add(Data.valueOf( (TypeDefs.WORD), (0) )));
        Immediate op2temp = new Immediate(op2.access(pe, vars).load().add(Data.valueOf( (TypeDefs.WORD), (0) )));
        
        // Created and executed on the spot, writing tmpw_res in vars and the flags in pe before
        // the next line reads them.
        new xor_proc_word(op1temp, op2temp).execute(pe, vars);
        // Example: op1 0x1234 and immediate 0x00FF give 0x12CB in tmpw_res, and bits 15..0 put
        // 0x12CB back into op1; the immediate is left untouched.
        op1.access(pe, vars).store(((vars).tmpw_res.access()).bitField( (15), (0)).load());
        (vars).instruction_image_size.access().store( Data.valueOf( TypeDefs.SIZE, 4 ) );

    }

	public void decode(TemporaryVariables tempVars)
	{
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars; 
 
	}
}
