/*
 * Models read-and-set of a CSR with a 5-bit immediate mask. rd receives the old CSR value. The
 * immediate is then zero-extended to XWORD and ORed into the CSR, but only when it is nonzero.
 * syntax prints the mask in hex, and image builds the 32-character encoding with funct3 110. Info
 * builds a bare csrrsi, and its "#root" shortcut builds one wrapped in an instruction.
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.CSR_MODE;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class csrrsi extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "csrrsi", csrrsi.class, null);

      addArgument("rd", X.INFO);
      addArgument("csr", CSR_MODE.INFO);
      // A 5-bit unsigned type keeps the mask within 0 to 31, so at most the low five CSR bits can
      // be set.
      addArgument("imm", Type.CARD(5));

      addShortcut(new Info_instruction(), new String [] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map< String, IsaPrimitive > arguments)
    {
      final X rd = (X) getArgument("rd", arguments);
      final IsaPrimitive csr = getArgument("csr", arguments);
      final Immediate imm = (Immediate) getArgument("imm", arguments);

      return new csrrsi(rd, csr, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "csrrsi", instruction.class, null);

      addArgument("rd", X.INFO);
      addArgument("csr", CSR_MODE.INFO);
      addArgument("imm", Type.CARD(5));
    }

    @Override
    public IsaPrimitive create(Map< String, IsaPrimitive > arguments)
    {
      final X rd = (X) getArgument("rd", arguments);
      final IsaPrimitive csr = getArgument("csr", arguments);
      final Immediate imm = (Immediate) getArgument("imm", arguments);

      return (new instruction(new csrrsi(rd, csr, imm)));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final IsaPrimitive csr;
  public final Immediate imm;

  public csrrsi(X rd, IsaPrimitive csr, Immediate imm)
  {
    this.rd = rd;
    this.csr = csr;
    this.imm = imm;

    addArgument("rd", rd);
    addArgument("csr", csr);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(TemporaryVariables temps)
  {
    final TempVars vars__ = (TempVars)temps;
    // For example, imm 18 prints as "0x12".
    return String.format(
        "csrrsi %s, %s, 0x%x",
        this.rd.text(vars__),
        this.csr.text(vars__),
        ((this.imm).access().load()).bigIntegerValue(false));
  }

  @Override
  public String image(TemporaryVariables temps)
  {
    final TempVars vars__ = (TempVars)temps;
    // The immediate field comes from the loaded Data's toString rather than an image call, so its
    // 5-character slot is filled by whatever that string gives; short text is space-padded.
    return String.format(
        "%12s%5s110%5s1110011",
        this.csr.image(vars__),
        this.imm.access().load().toString(),
        (this.rd).image(vars__));
  }

  @Override
  public void action(ProcessingElement pe, TemporaryVariables temps)
  {
    final PE pe__ = (PE)pe;
    final TempVars vars__ = (TempVars)temps;
    (this.rd).access(pe__, vars__).store((this.csr).access(pe__, vars__).load());
    // When the immediate is 0, the CSR is not stored. Example: imm 0b10010 zero-extends to
    // ...010010, and ORing it into CSR 0b000001 gives 0b010011, setting bits 1 and 4.
    if (!(((this.imm).access().load()).equals(Data.valueOf(Type.CARD(5), 0))))
      (this.csr).access(pe__, vars__).store(((this.csr).access(pe__, vars__).load()).or(Data.zeroExtend(TypeDefs.XWORD, (this.imm).access().load())));
  }

}
