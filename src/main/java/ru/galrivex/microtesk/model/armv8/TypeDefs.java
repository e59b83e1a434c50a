package ru.galrivex.microtesk.model.armv8;

import ru.galrivex.microtesk.model.data.Type;

public final class TypeDefs {
  private TypeDefs() {}

  public static final Type BIT = Type.def("BIT", Type.CARD(1));
  public static final Type NIBBLE = Type.def("NIBBLE", Type.CARD(4));
  public static final Type BYTE = Type.def("BYTE", Type.CARD(8));
  public static final Type HWORD = Type.def("HWORD", Type.CARD(16));
  public static final Type WORD = Type.def("WORD", Type.CARD(32));
  public static final Type DWORD = Type.def("DWORD", Type.CARD(64));
  public static final Type QWORD = Type.def("QWORD", Type.CARD(128));

  /**
   * Index of an X or V register, 0 to 31.
   */
  public static final Type INDEX = Type.def("INDEX", Type.CARD(5));

  /**
   * Enumerations: the access type (0 to 15), the CONSTRAINED UNPREDICTABLE choice, the exception
   * type and the fault type (each 0 to 31).
   */
  public static final Type AccType = Type.def("AccType", Type.CARD(4));
  public static final Type Constraint = Type.def("Constraint", Type.CARD(4));
  public static final Type Exception = Type.def("Exception", Type.CARD(5));
  public static final Type Fault = Type.def("Fault", Type.CARD(5));

  /**
   * Physical address (bits 51..0) with its NS bit (bit 52).
   */
  public static final Type FullAddress = Type.def("FullAddress", Type.CARD(53));

  /**
   * Fault type (4..0), access type (8..5), IPA (60..9), s2fs1walk (61), write (62), level
   * (64..63), extflag (65), secondstage (66), errortype (68..67).
   */
  public static final Type FaultRecord = Type.def("FaultRecord", Type.CARD(69));

  /**
   * Fault record (68..0), memory attributes (84..69) and the full physical address (137..85).
   */
  public static final Type AddressDescriptor = Type.def("AddressDescriptor", Type.CARD(138));

  /**
   * Exception type (4..0), syndrome (29..5), virtual address (93..30), IPA valid (94) and IPA
   * (146..95).
   */
  public static final Type ExceptionRecord = Type.def("ExceptionRecord", Type.CARD(147));

  /**
   * Valid (0), PC (64..1), EL (66..65), RW (67), NS (68), the context IDs (100..69 and 164..133)
   * and the VMID (212..197) of a PC sample.
   */
  public static final Type PCSample = Type.def("PCSample", Type.CARD(213));

  public static final Type SCTLRx = Type.def("SCTLRx", Type.CARD(64));
  public static final Type SPSR_EL_gen = Type.def("SPSR_EL_gen", Type.CARD(64));
  public static final Type SPSR_gen = Type.def("SPSR_gen", Type.CARD(32));
  public static final Type EDVIDSRT = Type.def("EDVIDSRT", Type.CARD(32));
  public static final Type DBGBCRn_EL1 = Type.def("DBGBCRn_EL1", Type.CARD(64));
  public static final Type DBGWCRn_EL1 = Type.def("DBGWCRn_EL1", Type.CARD(64));
  public static final Type DBGWVRn_EL1 = Type.def("DBGWVRn_EL1", Type.CARD(64));
  public static final Type ID_AA64DFR0_EL1_Type = Type.def("ID_AA64DFR0_EL1_Type", Type.CARD(64));
  public static final Type PMCR_EL0_Type = Type.def("PMCR_EL0_Type", Type.CARD(64));
}
