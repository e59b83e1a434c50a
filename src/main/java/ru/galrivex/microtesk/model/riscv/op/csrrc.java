/*
 * Models an atomic-style read-and-clear of a CSR. The old CSR value goes to rd, and the CSR then
 * loses every bit that is set in rs1. syntax gives the assembly text, image a 32-character bit
 * string, and action the effect on the processing element. The csrc pseudo-operation reuses this
 * class by passing an rd made from 0.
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

public final class csrrc extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "csrrc", csrrc.class, null);

      addArgument("rd", X.INFO);
      addArgument("csr", CSR_MODE.INFO);
      // The declaration order is rd, csr, rs1; create reads the three by name, not by position.
      addArgument("rs1", X.INFO);

      addShortcut(new Info_instruction(), new String [] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map< String, IsaPrimitive > arguments)
    {
      final X rd = (X) getArgument("rd", arguments);
      final IsaPrimitive csr = getArgument("csr", arguments);
      final X rs1 = (X) getArgument("rs1", arguments);

      return new csrrc(rd, csr, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "csrrc", instruction.class, null);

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

      return (new instruction(new csrrc(rd, csr, rs1)));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final IsaPrimitive csr;
  public final X rs1;

  public csrrc(X rd, IsaPrimitive csr, X rs1)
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
    return String.format("csrrc %s, %s, %s", this.rd.text(vars__), this.csr.text(vars__), this.rs1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables temps)
  {
    final TempVars vars__ = (TempVars)temps;
    // Fields run from the csr image (12), rs1 (5), the literal 011, rd (5), to the opcode literal
    // 1110011, which gives 32 characters when each image fills its width; shorter images are
    // space-padded, not zero-padded.
    return String.format(
        "%12s%5s011%5s1110011",
        this.csr.image(vars__),
        (this.rs1).image(vars__),
        (this.rd).image(vars__));
  }

  @Override
  public void action(ProcessingElement pe, TemporaryVariables temps)
  {
    final PE pe__ = (PE)pe;
    final TempVars vars__ = (TempVars)temps;
    // rs1 is read before rd is stored because, when rd and rs1 name the same register, storing
    // first would overwrite the mask.
    final Data rs1Value__ = (this.rs1).access(pe__, vars__).load();
    (this.rd).access(pe__, vars__).store((this.csr).access(pe__, vars__).load());
    // The test is on rs1's index field, not its value: a nonzero register holding 0 still stores
    // the CSR (unchanged). Example: CSR 0b1111, rs1 value 0b0101 gives 0b1111 & ~0b0101 = 0b1010.
    if (!(((this.rs1).i.access().load()).equals(Data.valueOf(Type.CARD(5), 0))))
      (this.csr).access(pe__, vars__).store(((this.csr).access(pe__, vars__).load()).and((rs1Value__).not()));
  }

}
