/*
 * Models a bitwise OR of a 16-bit register with a 16-bit immediate. Info and Info_x86 both take
 * op1 and op2, and the latter returns the instruction wrapped in x86. action passes both values to
 * or_proc_word, which leaves its result in the shared tmpw_res temporary. Bits 15..0 of that
 * result are then written back to op1, and instr_size grows by 4.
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
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.IMM16;

public final class OR_R16IMM16 extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "OR_R16IMM16", OR_R16IMM16.class, null);
      addArgument("op1", GPR16.INFO);
      addArgument("op2", IMM16.INFO);
      // Adds the x86-wrapped builder as a shortcut under "#root" that takes the same argument
      // names.
      addShortcut(new Info_x86(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      GPR16 op1 = (GPR16) getArgument("op1", args);
      IMM16 op2 = (IMM16) getArgument("op2", args);
      return new OR_R16IMM16(op1, op2);
    }
  }

  private final static class Info_x86 extends IsaPrimitiveInfoAnd {
    Info_x86() {
      super(IsaPrimitiveKind.OP, "OR_R16IMM16", x86.class, null);
      addArgument("op1", GPR16.INFO);
      addArgument("op2", IMM16.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      GPR16 op1 = (GPR16) getArgument("op1", args);
      IMM16 op2 = (IMM16) getArgument("op2", args);
      return new x86(new OR_R16IMM16(op1, op2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final GPR16 op1;
  public final IMM16 op2;

  public OR_R16IMM16(
      final GPR16 op1,
      final IMM16 op2) {
    // These checks run only when assertions are enabled; the fields are assigned either way.
    assert GPR16.INFO.isSupported(op1);
    assert IMM16.INFO.isSupported(op2);
    this.op1 = op1;
    this.op2 = op2;
  }

  public String syntax(TemporaryVariables tempVars) {
    TempVars vars$env = (TempVars) tempVars;
    return String.format("OR %s, %s", op1.syntax(vars$env), op2.syntax(vars$env));
  }

  public String image(TemporaryVariables tempVars) {
    TempVars vars$env = (TempVars) tempVars;
    // The image is a fixed 13-bit prefix followed by the register image and then the immediate
    // image.
    return String.format("1000000111001%s%s", op1.image(vars$env), op2.image(vars$env));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe$env = (PE) procElem;
    TempVars vars$env = (TempVars) tempVars;
    (new or_proc_word(new Immediate(op1.access(pe$env, vars$env).load().add(Data.valueOf(TypeDefs.WORD, 0))), new Immediate(op2.access(pe$env, vars$env).load().add(Data.valueOf(TypeDefs.WORD, 0))))).execute(pe$env, vars$env);
    // This must come after the procedure call, because tmpw_res is filled by it. Bits 15..0 are
    // taken, so only a 16-bit value reaches op1.
    op1.access(pe$env, vars$env).store(vars$env.tmpw_res.access().bitField(15, 0).load());
    // Adds 4 to instr_size and keeps the running total from earlier instructions.
    vars$env.instr_size.access().store(vars$env.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 4)));
  }
}
