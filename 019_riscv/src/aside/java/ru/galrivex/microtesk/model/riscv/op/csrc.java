/*
 * Models csrc as an alias that computes nothing itself. syntax prints the csrc mnemonic, while
 * image and action build a csrrc with destination register index 0 and the same csr and rs1, then
 * defer to it. Info builds a bare csrc from named arguments. Its shortcut Info_instruction,
 * registered under "#root", builds the same operands already wrapped in an instruction. Both
 * factories declare csr before rs1, the same order the constructor registers them.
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
import ru.galrivex.microtesk.model.riscv.mode.CSR_MODE;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class csrc extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "csrc", csrc.class, null);
      addArgument("csr", CSR_MODE.INFO);
      addArgument("rs1", X.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final IsaPrimitive csr = getArgument("csr", args);
      final X rs1 = (X) getArgument("rs1", args);
      return new csrc(csr, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "csrc", instruction.class, null);
      addArgument("csr", CSR_MODE.INFO);
      addArgument("rs1", X.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final IsaPrimitive csr = getArgument("csr", args);
      final X rs1 = (X) getArgument("rs1", args);
      return new instruction(new csrc(csr, rs1));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final IsaPrimitive csr;
  public final X rs1;

  /**
   * The asserts only run when assertions are enabled. Without them, an operand of the wrong mode
   * is stored unchecked. Each addArgument name must match the name the factories pass to
   * getArgument.
   */
  public csrc(final IsaPrimitive csr, final X rs1) {
    assert CSR_MODE.INFO.isSupported(csr);
    assert X.INFO.isSupported(rs1);
    this.csr = csr;
    this.rs1 = rs1;
    addArgument("csr", csr);
    addArgument("rs1", rs1);
  }

  public String syntax(TemporaryVariables temp) {
    TempVars _temp = (TempVars) temp;
    return String.format("csrc %s, %s", csr.text(_temp), rs1.text(_temp));
  }

  @Override
  public String image(TemporaryVariables temp) {
    TempVars _temp = (TempVars) temp;
    // %32s pads the csrrc image on the left with spaces to at least 32 characters and never cuts a
    // longer one.
    return String.format("%32s", (new csrrc(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))),
        csr, rs1)).image(_temp));
  }

  /**
   * A fresh csrrc is built on every call, so no state is kept between executions; the register
   * index 0 destination is the only operand csrc supplies.
   */
  public void action(ProcessingElement processingElement, TemporaryVariables temp) {
    PE _pe = (PE) processingElement;
    TempVars _temp = (TempVars) temp;
    (new csrrc(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), csr, rs1)).execute(_pe, _temp);
  }
}
