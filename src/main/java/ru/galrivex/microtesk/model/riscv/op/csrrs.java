/*
 * Models an atomic-style read-and-set of a CSR. The old CSR value goes to rd, and the CSR is then
 * ORed with the value of rs1. syntax gives the assembly text, image a 32-character bit string, and
 * action the effect on the processing element. csrr reuses this class by passing an rs1 made from
 * 0, which turns it into a pure read.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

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

public final class csrrs extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "csrrs", csrrs.class, null);

      addArgument("rd", X.INFO);
      addArgument("csr", CSR_MODE.INFO);
      // The argument names must match the keys that create and the constructor use.
      addArgument("rs1", X.INFO);

      addShortcut(new Info_instruction(), new String [] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map< String, IsaPrimitive > arguments)
    {
      final X rd = (X) getArgument("rd", arguments);
      final IsaPrimitive csr = getArgument("csr", arguments);
      final X rs1 = (X) getArgument("rs1", arguments);

      return new csrrs(rd, csr, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "csrrs", instruction.class, null);

      addArgument("rd", X.INFO);
      addArgument("csr", CSR_MODE.INFO);
      addArgument("rs1", X.INFO);
    }

    @Override
    public IsaPrimitive create(Map< String, IsaPrimitive > arguments)
    {
      final X rd = (X) getArgument("rd", arguments);
      final IsaPrimitive csr = getArgument("csr", arguments);
      final X rs1 = (X) getArgument("rs1", arguments);

      return (new instruction(new csrrs(rd, csr, rs1)));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final IsaPrimitive csr;
  public final X rs1;

  public csrrs(X rd, IsaPrimitive csr, X rs1)
  {
    this.rd = rd;
    this.csr = csr;
    this.rs1 = rs1;

    addArgument("rd", rd);
    addArgument("csr", csr);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(TemporaryVariables temps)
  {
    final TempVars vars__ = (TempVars)temps;
    return String.format("csrrs %s, %s, %s", this.rd.text(vars__), this.csr.text(vars__), this.rs1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables temps)
  {
    final TempVars vars__ = (TempVars)temps;
    // Fields run from the csr image (12), rs1 (5), the literal 010, rd (5), to opcode 1110011,
    // which gives 32 characters when each image fills its width; shorter ones are padded on the
    // left with spaces.
    return String.format(
        "%12s%5s010%5s1110011",
        this.csr.image(vars__),
        (this.rs1).image(vars__),
        (this.rd).image(vars__));
  }

  @Override
  public void action(ProcessingElement pe, TemporaryVariables temps)
  {
    final PE pe__ = (PE)pe;
    final TempVars vars__ = (TempVars)temps;
    // The mask is read before rd is written; with rd equal to rs1, reading afterwards would OR in
    // the old CSR value instead of the source register.
    final Data mask__ = (this.rs1).access(pe__, vars__).load();
    (this.rd).access(pe__, vars__).store((this.csr).access(pe__, vars__).load());
    // The CSR store depends on rs1's index field being nonzero, not on the mask being nonzero, and
    // csrr relies on this. Example: CSR 0b1000, mask 0b0011 gives 0b1011.
    if (!(((this.rs1).i.access().load()).equals(Data.valueOf(Type.CARD(5), 0))))
      (this.csr).access(pe__, vars__).store(((this.csr).access(pe__, vars__).load()).or(mask__));
  }

}
