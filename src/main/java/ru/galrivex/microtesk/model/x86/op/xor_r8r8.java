/*
 * Models XOR of two 8-bit registers and stores the result in the first. action passes both loaded
 * values as Immediate objects to an xor_proc_byte helper, then copies bits 7..0 of vars.tmpb_res
 * into op1. It follows the same flow as the 16-bit variant, but with byte-sized values and a
 * different result variable. syntax, image and action call init first, which sets nothing here.
 * Info builds the operation from R8 arguments, and Info_instruction builds it wrapped in
 * instruction.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.R8;

public final class xor_r8r8 extends IsaPrimitive {
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R8 op1;
    public final R8 op2;

    /**
     * These asserts check that both operands are R8, and run only with assertions enabled.
     */
    public xor_r8r8(R8 op1, R8 op2) {
        assert R8.INFO.isSupported(op1);
        assert R8.INFO.isSupported(op2);

        this.op1 = op1;
        this.op2 = op2;

        addArgument("op1", op1);
        addArgument("op2", op2);
    }

    @Override
    public void init(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
    }

    @Override
    public String syntax(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        init(vars);

        return String.format("xor %s, %s", op1.syntax(vars) , op2.syntax(vars));
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        init(vars);

        // The fixed prefix is followed by op1's image and then op2's image.
        return String.format("0011001011%s%s", op1.image(vars) , op2.image(vars));
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        PE pe = (PE) procElem;
        TempVars vars = (TempVars) tempVars;
        init(vars);

        {
                (new xor_proc_byte(new Immediate(op1.access(pe, vars).load().add(Data.valueOf(Type.CARD(8), 0x00))), new Immediate(op2.access(pe, vars).load().add(Data.valueOf(Type.CARD(8), 0x00))))).execute(pe, vars);
                // Only bits 7..0 of vars.tmpb_res reach op1, which matches the register width. The
                // read must stay after the helper call.
                op1.access(pe, vars).store(vars.tmpb_res.access().bitField(7, 0).load());
                // The image size of 2 is stored after op1 is written.
                vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
        }
    }

    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "xor_r8r8", xor_r8r8.class, null);
            addArgument("op1", R8.INFO);
            addArgument("op2", R8.INFO);
            // Registers the "#root" shortcut that yields the instruction-wrapped form.
            addShortcut(new Info_instruction(), new String[] {"#root"});
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            final R8 op1 = (R8) getArgument("op1", args);
            final R8 op2 = (R8) getArgument("op2", args);

            return new xor_r8r8(op1, op2);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "xor_r8r8", instruction.class, null);
            addArgument("op1", R8.INFO);
            addArgument("op2", R8.INFO);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            final R8 op1 = (R8) getArgument("op1", args);
            final R8 op2 = (R8) getArgument("op2", args);

            // Reads the arguments as Info.create does, then wraps the operation in instruction.
            return new instruction(new xor_r8r8(op1, op2));
        }
    }
}
