/*
 * Models reading a CSR into a general register without changing the CSR. Image and action build a
 * csrrs with the given rd and csr and an rs1 made from the 5-bit value 0. csrrs skips its CSR
 * write when rs1's index field equals 0, so only rd is written. Info builds a bare csrr, and its
 * "#root" shortcut Info_instruction builds one wrapped in an instruction.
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

public final class csrr extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "csrr", csrr.class, null);

      // rd is declared before csr, the same order in which syntax prints them.
      addArgument("rd", X.INFO);
      addArgument("csr", CSR_MODE.INFO);

      addShortcut(new Info_instruction(), new String [] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map< String, IsaPrimitive > arguments)
    {
      // The cast throws ClassCastException if the "rd" entry is not an X.
      final X rd = (X) getArgument("rd", arguments);
      final IsaPrimitive csr = getArgument("csr", arguments);

      return new csrr(rd, csr);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "csrr", instruction.class, null);

      addArgument("rd", X.INFO);
      addArgument("csr", CSR_MODE.INFO);
    }

    @Override
    public IsaPrimitive create(Map< String, IsaPrimitive > arguments)
    {
      final X rd = (X) getArgument("rd", arguments);
      final IsaPrimitive csr = getArgument("csr", arguments);

      return (new instruction(new csrr(rd, csr)));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final IsaPrimitive csr;

  public csrr(X rd, IsaPrimitive csr)
  {
    this.rd = rd;
    this.csr = csr;

    addArgument("rd", rd);
    addArgument("csr", csr);
  }

  @Override
  public String syntax(TemporaryVariables temps)
  {
    final TempVars vars__ = (TempVars)temps;
    return String.format("csrr %s, %s", this.rd.text(vars__), this.csr.text(vars__));
  }

  @Override
  public String image(TemporaryVariables temps)
  {
    final TempVars vars__ = (TempVars)temps;
    // The encoding is that of csrrs with an rs1 field taken from the register made from 0; %32s
    // only pads with spaces on the left and never cuts.
    return String.format("%32s", (new csrrs(this.rd, this.csr, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))))).image(vars__));
  }

  @Override
  public void action(ProcessingElement pe, TemporaryVariables temps)
  {
    // The csrrs built here loads the CSR into rd, and the zero index in its rs1 keeps it from
    // storing back to the CSR.
    final PE pe__ = (PE)pe;
    final TempVars vars__ = (TempVars)temps;
    (new csrrs(this.rd, this.csr, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))))).execute(pe__, vars__);
  }

}
