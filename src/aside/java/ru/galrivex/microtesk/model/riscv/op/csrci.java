/*
 * Models a CSR bit-clear operation with a 5-bit immediate mask that delegates everything except
 * its text form. Image and action build a csrrci with the same csr and imm, whose destination
 * register is made from the 5-bit value 0. Info builds a bare csrci. Info_instruction, registered
 * on Info as a shortcut under "#root", builds the same object wrapped in an instruction.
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

public final class csrci extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "csrci", csrci.class, null);

      addArgument("csr", CSR_MODE.INFO);
      // The immediate is declared as a plain 5-bit unsigned type rather than an addressing mode,
      // so create receives it as an Immediate.
      addArgument("imm", Type.CARD(5));

      addShortcut(new Info_instruction(), new String [] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map< String, IsaPrimitive > arguments)
    {
      final IsaPrimitive csr = getArgument("csr", arguments);
      // The cast throws ClassCastException if the "imm" entry is not an Immediate.
      final Immediate imm = (Immediate) getArgument("imm", arguments);

      return new csrci(csr, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "csrci", instruction.class, null);

      addArgument("csr", CSR_MODE.INFO);
      addArgument("imm", Type.CARD(5));
    }

    @Override
    public IsaPrimitive create(Map< String, IsaPrimitive > arguments)
    {
      final IsaPrimitive csr = getArgument("csr", arguments);
      final Immediate imm = (Immediate) getArgument("imm", arguments);

      return (new instruction(new csrci(csr, imm)));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive csr;
  public final Immediate imm;

  public csrci(IsaPrimitive csr, Immediate imm)
  {
    this.csr = csr;
    this.imm = imm;

    addArgument("csr", csr);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(TemporaryVariables temps)
  {
    final TempVars vars__ = (TempVars)temps;
    // Prints the mask in hex from its BigInteger value, for example 5 gives "0x5" and 31 gives
    // "0x1f".
    return String.format("csrci %s, 0x%x", this.csr.text(vars__), ((this.imm).access().load()).bigIntegerValue(false));
  }

  @Override
  public String image(TemporaryVariables temps)
  {
    final TempVars vars__ = (TempVars)temps;
    // A new csrrci is built per call; its image is right-aligned in at least 32 characters and
    // padded with spaces.
    return String.format("%32s", (new csrrci(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), this.csr, this.imm)).image(vars__));
  }

  @Override
  public void action(ProcessingElement pe, TemporaryVariables temps)
  {
    // csrrci copies the old CSR into the register made from 0, and clears the CSR bits set in imm
    // only when imm is nonzero.
    final PE pe__ = (PE)pe;
    final TempVars vars__ = (TempVars)temps;
    (new csrrci(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), this.csr, this.imm)).execute(pe__, vars__);
  }

}
