/*
 * Models a two-operand CSR bit-clear operation that has no encoding or behaviour of its own. Both
 * image and action build a csrrc whose destination register is made from the 5-bit value 0, and
 * pass the work to it. Info builds a csrc from named arguments. Info_instruction, which Info
 * registers as a shortcut under "#root", builds the same object wrapped in an instruction.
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

public final class csrc extends IsaPrimitive
{
  /**
   * Descriptor for csrc as a standalone operation; the argument names declared here must match the
   * keys create reads back from the map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "csrc", csrc.class, null);

      addArgument("csr", CSR_MODE.INFO);
      addArgument("rs1", X.INFO);

      addShortcut(new Info_instruction(), new String [] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map< String, IsaPrimitive > arguments)
    {
      final IsaPrimitive csr = getArgument("csr", arguments);
      // The cast throws ClassCastException if the "rs1" entry is not an X.
      final X rs1 = (X) getArgument("rs1", arguments);

      return new csrc(csr, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "csrc", instruction.class, null);

      addArgument("csr", CSR_MODE.INFO);
      addArgument("rs1", X.INFO);
    }

    @Override
    public IsaPrimitive create(Map< String, IsaPrimitive > arguments)
    {
      final IsaPrimitive csr = getArgument("csr", arguments);
      final X rs1 = (X) getArgument("rs1", arguments);

      return (new instruction(new csrc(csr, rs1)));
    }
  }

  /**
   * Single shared descriptor, built once when the class is initialised, together with its
   * Info_instruction shortcut.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive csr;
  public final X rs1;

  public csrc(IsaPrimitive csr, X rs1)
  {
    this.csr = csr;
    this.rs1 = rs1;

    // Operands are registered under the same names the Info classes declare.
    addArgument("csr", csr);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(TemporaryVariables temps)
  {
    final TempVars vars__ = (TempVars)temps;
    return String.format("csrc %s, %s", this.csr.text(vars__), this.rs1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables temps)
  {
    final TempVars vars__ = (TempVars)temps;
    // A fresh csrrc is built on every call; %32s right-aligns its image in a field at least 32
    // characters wide, padding with spaces and never truncating.
    return String.format("%32s", (new csrrc(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), this.csr, this.rs1)).image(vars__));
  }

  @Override
  public void action(ProcessingElement pe, TemporaryVariables temps)
  {
    // Runs csrrc with this csr and rs1, so the register made from 0 receives the old CSR value,
    // and the CSR loses the bits set in rs1 unless rs1's index field is 0.
    final PE pe__ = (PE)pe;
    final TempVars vars__ = (TempVars)temps;
    (new csrrc(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), this.csr, this.rs1)).execute(pe__, vars__);
  }

}
