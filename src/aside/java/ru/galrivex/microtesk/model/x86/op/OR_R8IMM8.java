/*
 * Models an OR of a byte register with an 8-bit immediate, using R8 and IMM8 operands. Info builds
 * the bare operation from named arguments. Info_x86 builds the same operation wrapped in an x86
 * primitive and is attached to Info as the "#root" shortcut. syntax and image render assembly text
 * and a bit string from the operands' own renderings. action runs or_proc_byte on the operand
 * values, writes the result into op1 and adds 3 to instr_size.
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
import ru.galrivex.microtesk.model.x86.mode.IMM8;
import ru.galrivex.microtesk.model.x86.mode.R8;

public final class OR_R8IMM8 extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "OR_R8IMM8", OR_R8IMM8.class, null);
      addArgument("op1", R8.INFO);
      addArgument("op2", IMM8.INFO);
      // Registers Info_x86 under "#root", so the operation can also be built directly in its
      // x86-wrapped form.
      addShortcut(new Info_x86(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R8 op1 = (R8) getArgument("op1", args);
      IMM8 op2 = (IMM8) getArgument("op2", args);
      return new OR_R8IMM8(op1, op2);
    }
  }

  private final static class Info_x86 extends IsaPrimitiveInfoAnd {
    Info_x86() {
      super(IsaPrimitiveKind.OP, "OR_R8IMM8", x86.class, null);
      addArgument("op1", R8.INFO);
      addArgument("op2", IMM8.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R8 op1 = (R8) getArgument("op1", args);
      IMM8 op2 = (IMM8) getArgument("op2", args);
      return new x86(new OR_R8IMM8(op1, op2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;
  public final IMM8 op2;

  public OR_R8IMM8(
      final R8 op1,
      final IMM8 op2) {
    // These checks only run when assertions are enabled; otherwise unsupported operands are
    // accepted without complaint.
    assert R8.INFO.isSupported(op1);
    assert IMM8.INFO.isSupported(op2);
    this.op1 = op1;
    this.op2 = op2;
  }

  public String syntax(TemporaryVariables tempVars) {
    TempVars vars$env = (TempVars) tempVars;
    return String.format("OR %s, %s", op1.syntax(vars$env), op2.syntax(vars$env));
  }

  public String image(TemporaryVariables tempVars) {
    TempVars vars$env = (TempVars) tempVars;
    // A fixed bit prefix, then the register's image, then the immediate's image, in that order.
    return String.format("1000000011001%s%s", op1.image(vars$env), op2.image(vars$env));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe$env = (PE) procElem;
    TempVars vars$env = (TempVars) tempVars;
    (new or_proc_byte(new Immediate(op1.access(pe$env, vars$env).load().add(Data.valueOf(Type.CARD(8), 0))), new Immediate(op2.access(pe$env, vars$env).load().add(Data.valueOf(TypeDefs.BYTE, 0))))).execute(pe$env, vars$env);
    // Takes only bits 7 down to 0 of tmpb_res, so op1 receives a byte-wide value.
    op1.access(pe$env, vars$env).store(vars$env.tmpb_res.access().bitField(7, 0).load());
    // Adds 3 to the running instr_size, so for example 10 becomes 13.
    vars$env.instr_size.access().store(vars$env.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
  }
}
